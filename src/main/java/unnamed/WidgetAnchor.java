package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/** One side of a widget: the anchor it is connected to, its margin and its solver variable. */
public final class WidgetAnchor {
    public final Widget owner;
    public final SolverVar solverVariable = new SolverVar();
    public WidgetAnchor target;
    public int margin;

    public WidgetAnchor(Widget owner) {
        this.owner = owner;
    }

    // A gone widget keeps no margin.
    public int getMargin() {
        return owner.visibility == ConstraintWidget.GONE ? 0 : margin;
    }
}
