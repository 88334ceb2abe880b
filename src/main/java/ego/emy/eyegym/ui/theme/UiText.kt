package ego.emy.eyegym.ui.theme

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Text kept as a string resource id with its format arguments, so that it is resolved where it is
 * shown. Two texts are equal when they name the same resource with the same arguments.
 */
sealed class UiText {
    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UiText() {
        override fun equals(other: Any?): Boolean =
            other is StringResource && other.resId == resId && other.args.contentEquals(args)

        override fun hashCode(): Int = 31 * resId + args.contentHashCode()
    }

    @Composable
    fun asString(): String = when (this) {
        is StringResource -> stringResource(resId, *args)
    }
}
