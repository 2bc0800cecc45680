/*
 * Fills a Navigation AnimBuilder from a stored NavOptions as a one-argument Kotlin function that
 * returns Unit: for each of the four animations it keeps the NavOptions id when it is positive and
 * otherwise uses a fragment fade animator.
 */
package app.binding;

import androidx.navigation.AnimBuilder;
import androidx.navigation.NavOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimAction extends Lambda<Unit> implements Function1<AnimBuilder, Unit> {
    public final NavOptions navOptions;

    public AnimAction(NavOptions navOptions) {
        super(1);
        this.navOptions = navOptions;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AnimBuilder animBuilder) {
        AnimBuilder anim = animBuilder;
        Intrinsics.checkNotNullParameter(anim, "$this$anim");
        // Enter and pop-enter fall back to fade_enter, exit and pop-exit to fade_exit; any id of 0
        // or below, for example -1, takes the fallback.
        anim.setEnter(this.navOptions.getEnterAnim() > 0 ? this.navOptions.getEnterAnim() : androidx.fragment.R.animator.fragment_fade_enter);
        anim.setExit(this.navOptions.getExitAnim() > 0 ? this.navOptions.getExitAnim() : androidx.fragment.R.animator.fragment_fade_exit);
        anim.setPopEnter(this.navOptions.getPopEnterAnim() > 0 ? this.navOptions.getPopEnterAnim() : androidx.fragment.R.animator.fragment_fade_enter);
        anim.setPopExit(this.navOptions.getPopExitAnim() > 0 ? this.navOptions.getPopExitAnim() : androidx.fragment.R.animator.fragment_fade_exit);
        return Unit.INSTANCE;
    }
}
