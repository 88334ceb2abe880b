/*
 * Declares one string constant, TRAINING, for this package.
 */
package ego.emy.eyegym.feature.presentation.screen.training

const val TRAINING = "training"
