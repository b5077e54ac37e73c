package device;

/**
 * Device manufacturers, each with its own numeric value.
 */
public enum Manufacturer {
    /**
     * The numeric values are fixed per constant and do not follow declaration order.
     */
    Fire(2),

    Android(1),

    Huawei(13);

    private final int value;

    private Manufacturer(int value) {
        this.value = value;
    }

    /**
     * @return The numeric value of this manufacturer.
     */
    public final int getValue() {
        return value;
    }
}
