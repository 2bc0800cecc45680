/*
 * Copies the inclusive flag from a stored NavOptions into a PopUpToBuilder, acting as a
 * one-argument Kotlin function returning Unit.
 */
package app.binding;

import androidx.navigation.NavOptions;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopUpToAction extends Lambda<Unit> implements Function1<PopUpToBuilder, Unit> {
    public final NavOptions navOptions;

    public PopUpToAction(NavOptions navOptions) {
        // Arity 1 matches the single PopUpToBuilder argument.
        super(1);
        this.navOptions = navOptions;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(PopUpToBuilder popUpToBuilder) {
        PopUpToBuilder popUpTo = popUpToBuilder;
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        popUpTo.setInclusive(this.navOptions.isPopUpToInclusive());
        return Unit.INSTANCE;
    }
}
