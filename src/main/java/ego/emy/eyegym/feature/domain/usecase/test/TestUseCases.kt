/*
 * Bundles both test use cases so callers can pass them as one value.
 */
package ego.emy.eyegym.feature.domain.usecase.test

data class TestUseCases(
    val getAllTest: GetAllTest,
    val getTestResult : GetTestResult
)
