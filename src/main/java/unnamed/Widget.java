package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * A widget of a constraint layout: its four anchors (left, right, top, bottom) and, per orientation (0 horizontal,
 * 1 vertical), its chain links, dimension behaviour (1 fixed, 2 wrap content, 3 match constraint) and weight.
 */
public class Widget {
    public final WidgetAnchor[] anchors = new WidgetAnchor[4];
    public final Widget[] nextChainWidget = new Widget[2];
    public final Widget[] nextMatchConstraintsWidget = new Widget[2];
    public final boolean[] isInChain = new boolean[2];
    public final int[] dimensionBehaviour = {1, 1};
    public final int[] matchConstraintDefault = new int[2];
    public final float[] weight = {ConstraintWidget.UNKNOWN, ConstraintWidget.UNKNOWN};
    public final boolean[] inBarrier = new boolean[2];
    public int visibility;
    public int matchConstraintDefaultWidth;
    public int matchConstraintMinWidth;
    public int matchConstraintMaxWidth;
    public int matchConstraintDefaultHeight;
    public int matchConstraintMinHeight;
    public int matchConstraintMaxHeight;
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public float horizontalBias = 0.5F;
    public float verticalBias = 0.5F;

    public Widget() {
        for (int i = 0; i < anchors.length; i++) {
            anchors[i] = new WidgetAnchor(this);
        }
    }

    public void setupChainOrientation(int orientation) {
        isInChain[orientation] = true;
    }
}
