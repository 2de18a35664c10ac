package il.co.sellaria.be.model;

/**
 * One entry of res/raw/providers_list, read with Gson: the PPP user's domain and the provider's
 * display name.
 */
public class Provider {

    private String providerCode;
    private String providerName;

    public String getProviderCode() {
        return providerCode;
    }

    public String getProviderName() {
        return providerName;
    }
}
