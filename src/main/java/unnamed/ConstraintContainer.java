package unnamed;

/** The widget that holds a layout's widgets and the chains found among them. */
public final class ConstraintContainer extends Widget {
    public int horizontalChainCount;
    public ChainInfo[] horizontalChains = new ChainInfo[4];
    public int verticalChainCount;
    public ChainInfo[] verticalChains = new ChainInfo[4];
}
