package unnamed;

import java.util.ArrayList;

/** A chain of widgets in one orientation and what a walk along it finds (first, last, visible and weighted members). */
public final class ChainInfo {
    public final Widget first;
    public final int orientation;
    public boolean isRtl;
    public boolean defined;
    public boolean hasUndefinedWeights;
    public boolean hasDefinedWeights;
    public boolean hasComplexMatchWeights;
    public int widgetsCount;
    public int widgetsMatchCount;
    public float totalWeight;
    public Widget firstVisibleWidget;
    public Widget lastVisibleWidget;
    public Widget firstMatchConstraintWidget;
    public Widget lastMatchConstraintWidget;
    public Widget last;
    public Widget head;
    public ArrayList weightedMatchConstraintsWidgets;

    public ChainInfo(Widget first, int orientation, boolean isRtl) {
        this.first = first;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }
}
