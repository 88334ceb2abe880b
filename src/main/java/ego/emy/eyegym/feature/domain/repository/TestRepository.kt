/*
 * Returns the available test items as a plain, non-suspending list.
 */
package ego.emy.eyegym.feature.domain.repository

import ego.emy.eyegym.feature.domain.model.TestItem

interface TestRepository {
    fun getTests(): List<TestItem>
}
