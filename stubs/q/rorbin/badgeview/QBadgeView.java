// Stands in for QBadgeView (q.rorbin:badgeview is not served): only the drag-reset members.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public class QBadgeView extends View {
    public final PointF dragCenter = new PointF();
    public int dragState;
    public boolean dragging;

    public QBadgeView(Context context) {
        super(context);
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        invalidate();
    }
}
