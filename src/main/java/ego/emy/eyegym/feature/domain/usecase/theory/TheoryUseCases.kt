/*
 * Bundles both theory use cases so callers can pass them as one value.
 */
package ego.emy.eyegym.feature.domain.usecase.theory

data class TheoryUseCases(
    val getTheoriesUseCase: GetTheoriesUseCase,
    val getTheoryUseCase: GetTheoryUseCase,
)
