package velviTia;

/**
 * The main model of an IEC 60870-5-101 configuration, either of a server or of a client.
 */
public class IEC101MainModel {

    private final boolean server;

    public IEC101MainModel(boolean server) {
        this.server = server;
    }

    public boolean isServer() {
        return this.server;
    }

    /**
     * Any model that is not a server is a client.
     */
    public boolean isClient() {
        return !this.server;
    }
}
