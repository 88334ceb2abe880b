package ego.emy.eyegym.feature.data.repository.test

/**
 * This is a compile-time constant, so its value is inlined into callers at build time.
 */
const val TEST = "Test"
