package velviTia;

/**
 * One row of a data or commands table: a point's name, its type identification (such as
 * M_SP_NA_1) and its information object address.
 */
public class IEC101TableRowInformation {

    private final String name;
    private final String type;
    private final int address;

    public IEC101TableRowInformation(String name, String type, int address) {
        this.name = name;
        this.type = type;
        this.address = address;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public int getAddress() {
        return this.address;
    }
}
