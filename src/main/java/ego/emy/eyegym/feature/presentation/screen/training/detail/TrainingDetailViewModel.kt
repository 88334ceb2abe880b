/*
 * Runs one training session screen. On first request it draws a random list of exercises for the
 * requested training type, wraps each in an ExerciseActionFlow and plays them in order. Each
 * exercise first streams its preview into trainingActionFlow. The start button then collects its
 * fulfillment flow in a tracked job that waits on isPause, triggers sound and vibration, and moves
 * to the next exercise on a Complete state. exerciseState decides which phase
 * initCurrExerciseActionFlow starts, so it must be back at Preview before moving on, and a
 * TRAINING user action is saved when the last exercise is passed.
 */
package ego.emy.eyegym.feature.presentation.screen.training.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName
import ego.emy.eyegym.feature.domain.model.ExerciseItem
import ego.emy.eyegym.feature.domain.model.Settings
import ego.emy.eyegym.feature.domain.model.UserAction
import ego.emy.eyegym.feature.domain.repository.ExerciseActionFlow
import ego.emy.eyegym.feature.domain.repository.TrainingRepository
import ego.emy.eyegym.feature.domain.usecase.SaveUserActionUseCase
import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases
import ego.emy.eyegym.feature.domain.usecase.setting.SettingUseCases
import ego.emy.eyegym.feature.domain.usecase.stimulus.StimulusUseCase
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseUiState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseVideoEvent
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.SoundState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.VibrateState
import ego.emy.eyegym.feature.presentation.screen.training.TRAINING
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType
import ego.emy.eyegym.ui.theme.UiText
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch

@HiltViewModel
class TrainingDetailViewModel @Inject constructor(
    private val trainingRepository: TrainingRepository,
    private val settingUseCases: SettingUseCases,
    private val stimulusUseCase: StimulusUseCase,
    private val saveUserActionUseCase: SaveUserActionUseCase,
    exerciseUseCases: ExerciseUseCases,
) : ViewModel() {

    /**
     * Built once in init; addExerciseInTraining turns drawn names into flows through this lookup.
     */
    private val exerciseName2ExerciseItem: Map<ExerciseName, ExerciseItem>

    /**
     * Stays null until initTraining first builds a list; toNextExercise uses it to record the
     * finished training.
     */
    private var currTraining: TrainingType? = null

    /**
     * Phase of the current exercise, taken from each emitted ui state; only Preview makes
     * initCurrExerciseActionFlow start a flow.
     */
    internal var exerciseState: ExerciseState = ExerciseState.Preview

    /**
     * Placeholder shown until the first preview state arrives. As a StateFlow it keeps only the
     * latest value, its emit never suspends, and an equal value is not delivered again.
     */
    private val _trainingActionFlow: MutableStateFlow<ExerciseUiState> =
        MutableStateFlow<ExerciseUiState>(
            value = ExerciseUiState(
                titleTextRes = UiText.StringResource(R.string.training),
                descriptionTextRes = UiText.StringResource(R.string.loading),
                theoryPage = "",
                videoRawResId = 0
            )
        ).apply {
            buffer(
                capacity = 0,
                onBufferOverflow = BufferOverflow.SUSPEND
            )
        }

    val trainingActionFlow: StateFlow<ExerciseUiState> = _trainingActionFlow.asStateFlow()

    /**
     * Tracks only the fulfillment collection: it is cancelled before a new start, on every advance
     * and on end. Preview collections are not stored here.
     */
    private var currExerciseActiveFlowJob: Job? = null
    /**
     * Holds the last fulfillment flow, so it must have been assigned at least once before it is
     * collected.
     */
    private lateinit var _trainingActionFlowPaused: Flow<ExerciseUiState>

    internal var currExerciseUiStateFlow: ExerciseActionFlow? = null
    /**
     * Null until the first initTraining. Once set, later initTraining calls keep the drawn order
     * and the current position.
     */
    internal var exerciseUiStateFlowList: MutableList<ExerciseActionFlow>? = null
    internal var isSoundOn: Boolean = false
    internal var isVibrateOn: Boolean = false
    /**
     * Atomic because UI callbacks set it while the collecting coroutine polls it.
     */
    internal val isPause = AtomicBoolean(false)

    init {
        val exercises = exerciseUseCases.getAllExerciseUseCase()

        exerciseName2ExerciseItem = mutableMapOf<ExerciseName, ExerciseItem>().apply {
            exercises.forEach {
                put(it.exerciseName, it)
            }
        }

        viewModelScope.launch {
            // A null settings value turns both sound and vibration on.
            settingUseCases.getSettingsUseCase().collect { settings: Settings? ->
                isSoundOn = settings?.isSoundOn ?: true
                isVibrateOn = settings?.isVibrateOn ?: true
            }
        }
    }

    /**
     * Takes a TrainingType enum name, and the three branches differ only in which repository draw
     * they use. A repeated call, such as on return from the theory screen, keeps the list and only
     * restarts the preview while exerciseState is still Preview. Any other name throws
     * IllegalArgumentException.
     */
    fun initTraining(trainingType: String) {
        if (trainingType == TrainingType.ShortTraining.name) {
            if (exerciseUiStateFlowList == null) {
                currTraining = TrainingType.ShortTraining
                addExerciseInTraining(
                    exerciseNames = trainingRepository.getRandomShortTraining()
                )
                // first() throws NoSuchElementException if the draw returned no exercises.
                currExerciseUiStateFlow = exerciseUiStateFlowList?.first()
            }
            initCurrExerciseActionFlow(
                exerciseActionFlow = currExerciseUiStateFlow!!
            )
        } else if (trainingType == TrainingType.LongTraining.name) {
            if (exerciseUiStateFlowList == null) {
                currTraining = TrainingType.LongTraining
                addExerciseInTraining(
                    exerciseNames = trainingRepository.getRandomLongTraining()
                )
                currExerciseUiStateFlow = exerciseUiStateFlowList?.first()
            }
            initCurrExerciseActionFlow(
                exerciseActionFlow = currExerciseUiStateFlow!!
            )
        } else if (trainingType == TrainingType.WarmUpTraining.name) {
            if (exerciseUiStateFlowList == null) {
                currTraining = TrainingType.WarmUpTraining
                addExerciseInTraining(
                    exerciseNames = trainingRepository.getRandomWarmUpTraining()
                )
                currExerciseUiStateFlow = exerciseUiStateFlowList?.first()
            }
            initCurrExerciseActionFlow(
                exerciseActionFlow = currExerciseUiStateFlow!!
            )
        } else {
            throw IllegalArgumentException("Wrong training type $trainingType")
        }
    }

    /**
     * Replaces any previous list. Every drawn name must map to an item with a non-null flow,
     * otherwise the !! throws.
     */
    private fun addExerciseInTraining(exerciseNames: List<ExerciseName>) {
        exerciseUiStateFlowList = mutableListOf()
        exerciseNames.forEach {
            val exerciseItem = exerciseName2ExerciseItem[it]
            val exerciseUiStateFlow = exerciseItem?.exerciseUiStateFlow?.newInstance()

            exerciseUiStateFlowList!!.add(exerciseUiStateFlow!!)
        }
    }

    private fun initCurrExerciseActionFlow(
        exerciseActionFlow: ExerciseActionFlow
    ) {
        // Clearing pause here lets a fulfillment loop that was held by showDescription or
        // screenOnStop go on.
        isPause.set(false)

        when (exerciseState) {
            is ExerciseState.Preview -> {
                // This collection is not kept as a job, so it runs until the preview flow ends or
                // the ViewModel is cleared.
                viewModelScope.launch {
                    exerciseActionFlow.preview().collect { uiState ->
                        _trainingActionFlow.emit(uiState)

                        // States from the preview can move exerciseState away from Preview, which
                        // then changes what later calls start.
                        exerciseState = uiState.exerciseState
                    }
                }
            }

            is ExerciseState.Fulfillment -> {

            }

            is ExerciseState.Complete -> {

            }

            is ExerciseState.Test -> {

            }
        }
    }

    fun clickStartButton() {
        // Cancelling first keeps two fulfillment collections from feeding the screen at once.
        currExerciseActiveFlowJob?.cancel()
        currExerciseActiveFlowJob = viewModelScope.launch {
            // Keep the previous flow when the current exercise provides none
            currExerciseUiStateFlow?.fulfillment()?.let { fulfillmentFlow ->
                _trainingActionFlowPaused = fulfillmentFlow.apply {
                    buffer(
                        capacity = 0,
                        onBufferOverflow = BufferOverflow.SUSPEND
                    )
                }
            }

            // While paused, each state is held back by polling every 300 ms rather than dropped.
            _trainingActionFlowPaused.collect { uiState ->
                while (isPause.get()) delay(300)

                exerciseState = uiState.exerciseState

                if (exerciseState is ExerciseState.Complete) {
                    // Example: with three exercises, index 1 gives hasNext true and index 2 gives
                    // false.
                    val exerciseIndex = exerciseUiStateFlowList?.indexOf(currExerciseUiStateFlow) ?: 0
                    (exerciseState as ExerciseState.Complete).hasNext = hasNextExercise(exerciseIndex)

                    val completeUiState = uiState.copy(exerciseState = exerciseState)

                    // Emitted before advancing so the screen shows the completion first.
                    _trainingActionFlow.emit(completeUiState)

                    stimulusUser(uiState)

                    // toNextExercise cancels currExerciseActiveFlowJob, which is this very
                    // coroutine, so collection stops at its next suspension. The next preview is
                    // launched in viewModelScope and keeps running.
                    toNextExercise()
                } else {
                    // Outside Complete the stimulus fires before the state is shown.
                    stimulusUser(uiState)

                    _trainingActionFlow.emit(uiState)
                }
            }
        }
    }

    fun clickSkipButton(navController: NavHostController) {
        // Skipping the last exercise also records the training as completed, because
        // toNextExercise saves before returning false.
        if (!toNextExercise()) {
            navController.popBackStack()
        }
    }

    /**
     * @return Return True if exercise is not last and False if exercise is last
     * */
    internal fun toNextExercise(): Boolean {

        currExerciseActiveFlowJob?.cancel()

        // Must come before initCurrExerciseActionFlow, which starts nothing unless the state is
        // Preview.
        exerciseState = ExerciseState.Preview

        // With no list the index falls back to 0, and hasNextExercise then returns false because
        // the size counts as 0.
        val exerciseIndex = exerciseUiStateFlowList?.indexOf(currExerciseUiStateFlow) ?: 0

        if (!hasNextExercise(exerciseIndex)) {
            currTraining?.let(::saveTrainingCompleted)

            return false
        } else {
            currExerciseUiStateFlow = exerciseUiStateFlowList?.get(exerciseIndex + 1)!!

            initCurrExerciseActionFlow(currExerciseUiStateFlow!!)

            return true
        }
    }

    /**
     * Example with size 3: index 1 gives true (2 < 3), index 2 gives false, and -1 (indexOf of an
     * absent flow) or null gives false.
     */
    internal fun hasNextExercise(indexCurrExercise: Int?): Boolean {
        return indexCurrExercise?.let { index ->
            index >= 0 && index + 1 < (exerciseUiStateFlowList?.size ?: 0)
        } ?: false
    }

    /**
     * Unlike reaching the end, leaving this way saves no user action.
     */
    fun clickEndButton(navController: NavHostController) {
        currExerciseActiveFlowJob?.cancel()

        exerciseState = ExerciseState.Preview

        navController.popBackStack()
    }

    fun showDescription(navController: NavHostController, state: ExerciseUiState) {
        if (currExerciseUiStateFlow == null) {
            return
        }
        // Holds the fulfillment loop at its next state until screenOnResume or the next
        // initCurrExerciseActionFlow clears the flag.
        isPause.set(true)

        viewModelScope.launch {
            // Re-emits the given state with a pause event so the video stops while the theory page
            // is open.
            _trainingActionFlow.emit(state.copy(videoEvent = ExerciseVideoEvent.Pause))
        }

        navController.navigate(Screen.Detail.Theory.withArgs(state.theoryPage))
    }

    fun screenOnResume() {
        isPause.set(false)
    }

    fun screenOnStop() {
        isPause.set(true)
    }

    /**
     * Vibration comes before sound, and each fires only when the state carries it.
     */
    internal fun stimulusUser(exerciseUiState: ExerciseUiState) {
        exerciseUiState.vibrateState?.let(::vibrate)
        exerciseUiState.soundState?.let(::playSound)
    }

    private fun playSound(soundState: SoundState) {
        // The flag comes from the settings collection started in init.
        if (isSoundOn) {
            stimulusUseCase.playSoundUseCase(
                soundState = soundState
            )
        }
    }

    private fun vibrate(vibrateState: VibrateState) {
        if (isVibrateOn) {
            stimulusUseCase.vibrateUseCase(
                vibrateState = vibrateState
            )
        }
    }

    /**
     * Launched in viewModelScope, so the save is cancelled if the ViewModel is cleared first.
     */
    private fun saveTrainingCompleted(trainingType: TrainingType) {
        viewModelScope.launch {
            val userAction = UserAction(
                type = TRAINING,
                name = trainingType.name,
                leftEye = null,
                rightEye = null,
                timestamp = System.currentTimeMillis()
            )

            saveUserActionUseCase(userAction)
        }
    }
}
