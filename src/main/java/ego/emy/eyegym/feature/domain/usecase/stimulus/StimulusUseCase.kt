/*
 * Groups the vibration and sound use cases into one injectable value.
 */
package ego.emy.eyegym.feature.domain.usecase.stimulus

data class StimulusUseCase(
    val vibrateUseCase: VibrateUseCase,
    val playSoundUseCase: PlaySoundUseCase
)
