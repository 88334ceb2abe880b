/*
 * Names each screen route as a singleton in a sealed hierarchy, each with a route string and a
 * string resource id for its title. Menu holds the tab destinations that the bottom bar uses, plus
 * a graph name constant. Detail holds full screens whose routes can carry path arguments through
 * withArgs. The Test group keeps the test_screen route for itself, while its nested objects
 * declare their own routes.
 */
package ego.emy.eyegym.feature.presentation.screen

import ego.emy.eyegym.R

sealed class Screen(open val route: String, open val nameResId: Int) {
    sealed class Menu(override val route: String, override val nameResId: Int) :
        Screen(route, nameResId) {
        /**
         * graph is a separate route name kept on the companion, not a Screen object.
         */
        companion object {
            const val graph: String = "menu_graph"
        }

        object Training : Menu(
            route = "training_menu_screen",
            nameResId = R.string.trainings,
        )

        object Theory : Menu(
            route = "theory_menu_screen",
            nameResId = R.string.theory,
        )

        object Exercise : Menu(
            route = "exercises_menu_screen",
            nameResId = R.string.exercises,
        )

        object Test : Menu(
            route = "test_menu_screen",
            nameResId = R.string.test,
        )

        object Setting : Menu(
            route = "setting_screen",
            nameResId = R.string.setting,
        )
    }

    sealed class Detail(
        override val route: String,
        override val nameResId: Int,
    ) : Screen(route, nameResId) {
        /**
         * Appends each argument after a slash, in the given order. For example,
         * Training.withArgs("5", "easy") gives "training_screen/5/easy", and with no arguments the
         * bare route comes back.
         */
        fun withArgs(vararg args: String): String {
            return buildString {
                append(route)
                args.forEach { arg ->
                    append("/$arg")
                }
            }
        }

        object Training : Detail(
            route = "training_screen",
            nameResId = R.string.trainings,
        )

        object Theory : Detail(
            route = "theory_screen",
            nameResId = R.string.theory,
        )

        object Exercise : Detail(
            route = "exercise_screen",
            nameResId = R.string.exercises,
        )

        sealed class Test : Detail(
            route = "test_screen",
            nameResId = R.string.test,
        ) {
            /**
             * Result and its siblings extend Detail directly rather than Test, so each keeps its
             * own route and is not a Test subtype.
             */
            object Result : Detail(
                route = "test_result_screen",
                nameResId = 0,
            )

            object Acuity : Detail(
                route = "test_acuity_screen",
                nameResId = R.string.test_acuity,
            )

            object Contrast : Detail(
                route = "test_contrast_screen",
                nameResId = R.string.test_contrast_sensitivity,
            )

            object Colorblindness : Detail(
                route = "test_color_blindness_screen",
                nameResId = R.string.test_blindness,
            )

            object Sensitivity : Detail(
                route = "test_sensitivity_screen",
                nameResId = R.string.test_color_sensitivity,
            )
        }
    }
}
