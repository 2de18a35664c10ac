/*
 * Switches the fragment shown in a container of a FragmentActivity, and looks up activity classes
 * by name. addFragment adds a fragment when the container is empty and otherwise falls back to
 * replaceFragment, which also pushes the change onto the back stack. Both set the activity title
 * from the fragment's getTitle(). Every transaction uses commitAllowingStateLoss, so it goes
 * through even after state is saved, but that change is not restored if the activity is recreated.
 */
package il.co.sellaria.be.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import il.co.sellaria.be.R;
import il.co.sellaria.be.fragment.BaseFragment;

import java.util.List;

public class FragmentHelper {

    public static void addFragment(FragmentActivity activity, int fragmentContainer,
                                   BaseFragment fragment, String TAG) {
        // Only the first fragment is added without a back stack entry, so pressing back after
        // later replaces returns to earlier fragments but not past the first.
        if (activity.getSupportFragmentManager().findFragmentById(fragmentContainer) == null) {
            activity.getSupportFragmentManager().beginTransaction().add(fragmentContainer, fragment,TAG)
                    .commitAllowingStateLoss();
            activity.setTitle(fragment.getTitle());
        }
        else
            replaceFragment(activity, fragmentContainer, fragment,TAG);

    }

    public static void replaceFragment(FragmentActivity activity, int fragmentContainer,
                                       final BaseFragment fragment, String TAG) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(fragmentContainer, fragment, TAG)
                .addToBackStack(null).commitAllowingStateLoss();
        activity.setTitle(fragment.getTitle());
       // Focus goes to the fragment_layout view, whatever container was passed in.
       View view =activity.findViewById(R.id.fragment_layout);
        if(view != null)
          view.requestFocus();

    }

    public static void removeCurrentFragment(FragmentActivity activity, int fragmentContainer)
    {
        // Removes the first visible fragment the manager holds, in whichever container it sits,
        // and adds no back stack entry.
        Fragment fragment = getVisibleFragment(activity);
        if (fragment != null)
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
    private static BaseFragment getVisibleFragment(FragmentActivity activity){
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                // A visible fragment that is not a BaseFragment makes this cast throw
                // ClassCastException.
                if(fragment != null && fragment.isVisible())
                    return (BaseFragment) fragment;
            }
        }
        return null;
    }
    public static Class<? extends Activity> getActivityClass(Context context, String className)
    {
        // Returns null when the name cannot be loaded. The cast is unchecked, so a loaded class
        // that is not an Activity is returned without error.
        Class<? extends Activity> clazz = null;
        ClassLoader loader = context.getClassLoader();
        try
        {
            clazz = (Class<? extends Activity>) loader.loadClass(className);
        }
        catch (ClassNotFoundException e)
        {
            BLog.e(Constants.LOG_TAG,"Class not found- "  + className + "\n" + e.getLocalizedMessage());
        }
        return clazz;
    }
}
