/*
 * Static form checks that return true on success and, on failure, call the one method of a
 * caller-supplied callback object before returning false. Callers can chain the required, length,
 * value and pattern checks and stop at the first false. The nested abstract classes are the
 * callback types, one per check. Password_Validation works differently: it takes no callback and
 * tests length plus character classes.
 */
package il.co.sellaria.be.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validates form control components.
 * Each check reports a failure through its callback.
 */
public class Validator {

    /**
     * Regex strings meant for pattern(). They are anchored with ^ and $, although matches() in
     * pattern() already requires the whole input to match.
     */
    public static final String USER_REGEX = "^[a-zA-Z0-9-]+$";
    public static final String PASSWORD_REGEX = "^[0-9a-zA-Z=+!@#$%^&*)(-_]+$";
    public static final String KIDS_NAME_REGEX = "^[\\p{L}\\ s]+$";
    public static final String MESH_NAME_REGEX = "^[A-Za-z0-9א-ת=+!@#$%^&*)(-_]+$";
    /**
     * Eleven to sixteen upper-case letters or digits: a 12-character upper-case code passes, and
     * the same code in lower case fails.
     */
    public static final String MESH_SN_REGEX = "^[A-Z0-9]{11,16}$";

    /**
     * Null and zero-length input fail. Whitespace-only text such as " " has length 1 and passes.
     */
    public static boolean required(CharSequence str, Required req) {
        // check for falsey value
        if (str == null || str.length() == 0) {
            req.onRequiredError();
            return false;
        }
        return true;
    }

    /**
     * Null fails whatever the bound is. With minlength 0, only null fails, and a length equal to
     * the bound passes.
     */
    public static boolean minlength(CharSequence str, int minlength, Minlength req) {
        if (str == null || str.length() < minlength) {
            req.onMinlengthError();
            return false;
        }
        return true;
    }

    /**
     * Null counts as a failure here, not as length zero. A length equal to maxlength passes.
     */
    public static boolean maxlength(CharSequence str, int maxlength, Maxlength req) {
        if (str == null || str.length() > maxlength) {
            req.onMaxlengthError();
            return false;
        }
        return true;
    }

    /**
     * The bound is inclusive: num equal to minval passes. The same holds for maxvalue.
     */
    public static boolean minvalue(int num, int minval, Minvalue req) {
        if (num < minval) {
            req.onMinvalueError();
            return false;
        }
        return true;
    }

    public static boolean maxvalue(int num, int maxval, Maxvalue req) {
        if (num > maxval) {
            req.onMaxvalueError();
            return false;
        }
        return true;
    }

    /**
     * The regex is compiled again on every call, and matches() needs the whole sequence to fit.
     * Against USER_REGEX, "abc-1" passes and "a b" fails on the space.
     */
    public static boolean pattern(CharSequence str, String regexStr, PatternError req) {
        Pattern pattern = Pattern.compile(regexStr);
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            req.onPatternError();
            return false;
        }
        return true;
    }

    /**
     * Each callback is an abstract class, so callers pass anonymous subclasses; its method runs
     * once for each failed check.
     */
    public static abstract class Required {
        public abstract void onRequiredError();
    }

    public static abstract class Minlength {
        public abstract void onMinlengthError();
    }

    public static abstract class Maxlength {
        public abstract void onMaxlengthError();
    }

    public static abstract class Minvalue {
        public abstract void onMinvalueError();
    }

    public static abstract class Maxvalue {
        public abstract void onMaxvalueError();
    }

    public static abstract class PatternError {
        public abstract void onPatternError();
    }

    /**
     * A null password throws at length(). Passwords under 8 characters return false without any
     * pattern check. Each Matcher keeps its position between find() calls, so a later find() on
     * the same matcher searches on from after its previous hit.
     */
    public static boolean Password_Validation(String password) {
        boolean pass = false;
        if(password.length()>=8){
            Pattern patternLowerCase = Pattern.compile("[a-z]");
            Pattern patternUpperCase = Pattern.compile("[A-Z]");
            Pattern patternNumber = Pattern.compile("[0-9]");
            Pattern patternSpecialCharacter = Pattern.compile("[!@#$%&*()_+=|<>?{}\\[\\]~-]");
            Matcher hasLowerCase = patternLowerCase.matcher(password);
            Matcher hasUpperCase = patternUpperCase.matcher(password);
            Matcher hasNumber = patternNumber.matcher(password);
            Matcher hasSpecialCharacter = patternSpecialCharacter.matcher(password);

            //at least 8 characters long, with at least two of (lowercase, uppercase, number, special character)
            if(((hasLowerCase.find())&&((hasNumber.find()||hasSpecialCharacter.find()||hasUpperCase.find()))) || (hasUpperCase.find()&&(hasNumber.find()||hasSpecialCharacter.find()||hasLowerCase.find()))
                    || (hasSpecialCharacter.find()&&((hasNumber.find())||hasUpperCase.find()||hasLowerCase.find())) || (hasNumber.find()&& (hasUpperCase.find()||hasSpecialCharacter.find()||hasLowerCase.find()))){
                pass= true;
            }

        }
        return pass;
    }
}
