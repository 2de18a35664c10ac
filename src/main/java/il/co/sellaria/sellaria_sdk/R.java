package il.co.sellaria.sellaria_sdk;

public final class R {
    private R() {}
}
