/*
 * Runs one eye exercise screen by turning user and lifecycle events into a single StateFlow of
 * ExerciseUiState that the screen observes. Init looks up the exercise's action flow by string
 * resource id and streams its preview states. Start swaps in one job that collects the fulfillment
 * flow, waits while paused, records each state, triggers vibration and sound according to the
 * current settings, and republishes the state. Screen stop and resume events and the theory page
 * share the isPause flag to hold the stream.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName
import ego.emy.eyegym.feature.domain.events.ExerciseEvent
import ego.emy.eyegym.feature.domain.repository.ExerciseActionFlow
import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases
import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases
import ego.emy.eyegym.feature.domain.usecase.stimulus.StimulusUseCase
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.ui.theme.UiText
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases, and the name-to-exercise map is built once at construction.
 */
@HiltViewModel
class ExerciseDetailViewModel @Inject constructor(
    private val settingUseCases: SettingUseCases,
    private val stimulusUseCase: StimulusUseCase,
    exerciseUseCases: ExerciseUseCases
) : ViewModel() {
    /**
     * Shows the exercises title and a loading message until Init's preview emits its first state.
     */
    private val _exerciseActionFlow = MutableStateFlow(
        ExerciseUiState(
            UiText.StringResource(R.string.exercises),
            UiText.StringResource(R.string.loading),
            "",
            0
        )
    )
    val exerciseActionFlow = _exerciseActionFlow.asStateFlow()

    /**
     * Both flags stay off until the first settings emission arrives.
     */
    private var isSoundOn: Boolean = false
    private var isVibrateOn: Boolean = false
    /**
     * Set only on the first Init, so later Init events reuse the same flow instance.
     */
    private var currExerciseFlow: ExerciseActionFlow? = null
    /**
     * Kept so that Start and closing can cancel the running fulfillment collection.
     */
    private var currExerciseActiveFlowJob: Job? = null
    private lateinit var _exerciseActionFlowPaused: Flow<ExerciseUiState>
    /**
     * Updated from every emitted state, and Init reads it to decide whether to replay the preview.
     */
    private var exerciseState: ExerciseState = ExerciseState.Preview
    /**
     * associateBy keeps the last item when two items share an exerciseName.
     */
    private val exerciseName2ExerciseItem =
        exerciseUseCases.getAllExerciseUseCase().associateBy { it.exerciseName }
    /**
     * The fulfillment collector re-reads this flag for each item, so a change takes effect at the
     * next state.
     */
    private val isPause = AtomicBoolean(false)

    init {
        _exerciseActionFlow.buffer(capacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
        viewModelScope.launch {
            // A null settings record turns both sound and vibration on.
            settingUseCases.getSettingsUseCase().collect { setting ->
                isSoundOn = setting?.isSoundOn ?: true
                isVibrateOn = setting?.isVibrateOn ?: true
            }
        }
    }

    private fun initExerciseActionFlow(exerciseNameResId: Int?) {
        if (currExerciseFlow == null) {
            currExerciseFlow =
                exerciseName2ExerciseItem[ExerciseName.get(exerciseNameResId)]?.exerciseUiStateFlow?.newInstance()
                    ?: throw IllegalArgumentException(
                        "No find exercise $exerciseNameResId in $exerciseName2ExerciseItem"
                    )
        }
        // Clears a pause left by showDescription when the screen initialises again.
        isPause.set(false)
        // Preview and Test both replay the preview, while the later states emit nothing, so the
        // screen keeps its last state.
        when (exerciseState) {
            is ExerciseState.Preview -> showPreview()
            is ExerciseState.Test -> showPreview()
            is ExerciseState.Fulfillment -> {

            }

            is ExerciseState.Complete -> {

            }
        }


    }

    private fun showPreview() {
        viewModelScope.launch {
            currExerciseFlow!!.preview().collect { state ->
                _exerciseActionFlow.emit(state)
                // Recording the state here lets a later Init see how far the preview got.
                exerciseState = state.exerciseState
            }
        }
    }

    fun onEvent(event: ExerciseEvent) {
        when (event) {
            is ExerciseEvent.Init -> initExerciseActionFlow(event.exerciseNameResId)
            is ExerciseEvent.Start -> startExercise()
            is ExerciseEvent.Skip -> closeExercise(event.navController)
            is ExerciseEvent.End -> closeExercise(event.navController)
            is ExerciseEvent.ScreenOnStop -> isPause.set(true)
            is ExerciseEvent.ScreenOnResume -> isPause.set(false)
            is ExerciseEvent.ShowDescription -> showDescription(event.navController,event.curState)
        }
    }

    private fun startExercise() {
        // Cancelling first means at most one fulfillment collection writes into the shared state.
        currExerciseActiveFlowJob?.cancel()
        currExerciseActiveFlowJob = viewModelScope.launch {
            currExerciseFlow?.fulfillment()?.let {
                _exerciseActionFlowPaused = it
                _exerciseActionFlowPaused.buffer(capacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
            }
            _exerciseActionFlowPaused.collect {
                // Because collect handles items one at a time, the flow upstream waits too. For
                // example, a 1000 ms pause is held for 1200 ms, which is four 300 ms checks.
                while (isPause.get()){
                    delay(300)
                }
                exerciseState = it.exerciseState
                // Stimuli fire before the state is published, vibration first and then sound.
                it.vibrateState?.let { vibrateState -> vibrate(vibrateState) }
                it.soundState?.let { soundState -> playSound(soundState) }
                _exerciseActionFlow.emit(it)
            }
        }
    }

    private fun closeExercise(navController: NavHostController) {
        currExerciseActiveFlowJob?.cancel()
        navController.popBackStack()
    }

    private fun showDescription(navController: NavHostController, curState:ExerciseUiState){
        if (currExerciseFlow != null) {
            // Pausing before navigating holds the fulfillment stream at its next item, and the
            // Pause video event lets the screen stop its video.
            isPause.set(true)
            viewModelScope.launch {
                _exerciseActionFlow.emit(curState.copy(videoEvent = ExerciseVideoEvent.Pause))
            }
            // The current state's theoryPage chooses which theory page opens.
            navController.navigate(Screen.Detail.Theory.withArgs(curState.theoryPage))
        }
    }

    private fun playSound(soundState: SoundState) {
        // The flag is checked on every call, so changing the setting takes effect during an
        // exercise.
        if (isSoundOn) {
            stimulusUseCase.playSoundUseCase(soundState)
        }
    }

    private fun vibrate(vibrateState: VibrateState) {
        if (isVibrateOn) {
            stimulusUseCase.vibrateUseCase(vibrateState)
        }
    }
}
