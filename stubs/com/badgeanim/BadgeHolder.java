// Stands in for QBadgeView's BadgeAnimator (the badge library is not served).
package com.badgeanim;

import java.lang.ref.WeakReference;

import q.rorbin.badgeview.QBadgeView;

public class BadgeHolder {
    public final WeakReference<QBadgeView> badgeRef;

    public BadgeHolder(QBadgeView badge) {
        badgeRef = new WeakReference<>(badge);
    }
}
