/*
 * Runs the app's single Compose screen frame. The activity holds a view model that drives the
 * splash screen, the theme choice, the drawer settings and the navigation badges. It builds one
 * Scaffold whose top bar, bottom bar, floating button and drawer gestures come from remembered
 * state. Screens in the navigation graph rewrite that state through the SetScaffoldComponent
 * callback, so the frame is reconfigured per destination. A training value passed in the launching
 * intent reaches the view model through the callback given to the graph, and each ON_RESUME is
 * forwarded to the view model.
 */
package ego.emy.eyegym.feature.presentation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.events.SettingEvent
import ego.emy.eyegym.feature.presentation.navigation.MainNavigationGraph
import ego.emy.eyegym.feature.presentation.navigation.menu.bottom.BottomNavigationBarList
import ego.emy.eyegym.feature.presentation.screen.training.TRAINING
import ego.emy.eyegym.feature.presentation.util.FloatingButton
import ego.emy.eyegym.feature.presentation.util.LeftDrawer
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.feature.presentation.util.TopBarTitle
import ego.emy.eyegym.ui.theme.EyeGum2Theme
import kotlinx.coroutines.launch

/**
 * With this explicit form of the Hilt annotation, the class extends Hilt_MainActivity, which
 * performs injection as part of onCreate before the body below runs.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * The viewModels delegate creates the instance lazily on first access and scopes it to this
     * activity. The same instance is kept across configuration changes.
     */
    private val viewModel by viewModels<MainActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copying to a local val makes the first access here and gives every later lambda,
        // including the splash condition, one captured reference.
        val viewModel = viewModel
        // getStringExtra returns null when the launching intent carries no such extra. Null means
        // no training hand-off is made later in the navigation callback.
        val trainingExtra = intent.getStringExtra(TRAINING)
        // Keep the splash screen visible while the view model is still loading
        installSplashScreen().setKeepOnScreenCondition { viewModel.isLoading.value }
        setContent {
            // A null setting means the theme follows the system. For example, null with a dark
            // system gives a dark theme, while false gives a light theme even on a dark system.
            // Reading value here subscribes composition, so changing the setting recomposes the
            // theme.
            val state = viewModel.settingState.value.isDarkModeOn ?: isSystemInDarkTheme()

            EyeGum2Theme(
                darkTheme = state
            ) {
                // These window colors are reassigned on each recomposition inside the theme, so
                // they follow a dark/light switch. The background drawable makes areas not drawn
                // by Compose show the same primary color.
                window.statusBarColor = MaterialTheme.colors.primary.toArgb()
                window.navigationBarColor = MaterialTheme.colors.primary.toArgb()
                window.setBackgroundDrawable(ColorDrawable(MaterialTheme.colors.primary.toArgb()))
                val coroutineScope = rememberCoroutineScope()
                val scaffoldState = rememberScaffoldState()
                val navController = rememberNavController()
                // State below is held with remember, not rememberSaveable, so it survives
                // recomposition but resets on configuration change. The defaults show the bottom
                // bar and the menu icon with no floating button until a screen supplies its own
                // settings.
                var hasBottomBar by remember { mutableStateOf(true) }
                val appName = stringResource(R.string.app_name)
                // The resource string is only the initial title; screens replace it through
                // setScaffoldComponents.
                var topBarTitle by remember { mutableStateOf(appName) }
                var topBarIcon by remember { mutableStateOf(Icons.Default.Menu) }
                var hasFloatingBtn by remember { mutableStateOf(false) }
                var drawerGesturesEnabled by remember { mutableStateOf(true) }
                // The explicit function type makes the state hold the lambda itself as its value,
                // so it is stored and not invoked here.
                var floatingButtonOnClick by remember { mutableStateOf<() -> Unit>({}) }
                var floatingButtonDescription by remember { mutableStateOf("") }
                var floatingButtonIcon by remember { mutableStateOf(Icons.Default.Add) }
                // Null means the nav icon falls back to defaultTopBarIconClick, which opens the
                // drawer.
                var topBarIconClick by remember { mutableStateOf<(() -> Unit)?>(null) }
                // The trailing Unit makes this lambda's type () -> Unit rather than returning the
                // launched Job, matching the handler type it replaces.
                val defaultTopBarIconClick = {
                    coroutineScope.launch { scaffoldState.drawerState.open() }
                    Unit
                }
                // Rebuilt on every recomposition. The callback copies every field of the settings
                // a screen passes into the state above, and each write recomposes only the
                // Scaffold slots that read it.
                val setScaffoldComponents = SetScaffoldComponent(scaffoldState) {
                    hasBottomBar = it.hasBottomBar
                    topBarTitle = it.topBarTitle
                    topBarIcon = it.navIcon
                    hasFloatingBtn = it.hasFloatingButton
                    floatingButtonOnClick = it.floatingButtonOnClick
                    // A screen passing null here restores the default drawer-opening behavior.
                    topBarIconClick = it.navIconOnClick
                    drawerGesturesEnabled = it.drawerGesturesEnabled
                    floatingButtonDescription = it.floatingButtonDescription
                    floatingButtonIcon = it.floatingButtonIcon
                }
                // The bars read these through value.
                val activeNotifications = viewModel.activeNotifications.collectAsState()
                val recApp = viewModel.recAppFlow.collectAsState()

                // Enabled only while the drawer is open, so Back closes the drawer first. While
                // the drawer is closed, Back passes on to navigation or the activity.
                BackHandler(scaffoldState.drawerState.isOpen) {
                    coroutineScope.launch { scaffoldState.drawerState.close() }
                }
                // The constant key registers the observer once per composition and removes it on
                // dispose, so recompositions never add duplicates. If the activity is already
                // resumed when the observer is added, the lifecycle registry delivers ON_RESUME to
                // it right away.
                DisposableEffect(true) {
                    val lifecycleObserver = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME)
                            viewModel.onResume()
                    }
                    lifecycle.addObserver(lifecycleObserver)
                    onDispose {
                        lifecycle.removeObserver(lifecycleObserver)
                    }
                }

                Surface(
                    Modifier
                        .fillMaxSize()
                ) {
                    Scaffold(scaffoldState = scaffoldState,
                        topBar = {
                            TopAppBar(
                                title = { TopBarTitle(text = topBarTitle) },
                                modifier = Modifier,
                                backgroundColor = MaterialTheme.colors.primary,
                                navigationIcon = {
                                    Icon(
                                        imageVector = topBarIcon,
                                        contentDescription = topBarTitle,
                                        modifier = Modifier
                                            .size(48.dp)
                                            .clickable {
                                                // An explicit handler wins. Its invoke returns
                                                // non-null Unit, so the elvis branch is skipped.
                                                // Only when the handler is null does the drawer
                                                // open.
                                                topBarIconClick?.invoke()
                                                    ?: defaultTopBarIconClick.invoke()
                                            },
                                        tint = MaterialTheme.colors.onPrimary
                                    )
                                })

                        },
                        bottomBar = {
                            if (hasBottomBar) {
                                // Omitted entirely when the current screen sets hasBottomBar to
                                // false. The Scaffold then gives no bottom padding to the content.
                                BottomNavigationBarList(
                                    navController = navController,
                                    activeNotifications = activeNotifications.value, modifier = Modifier.padding()
                                )
                            }
                        },
                        floatingActionButton = {
                            if (hasFloatingBtn)
                                FloatingButton(
                                    onClick = { floatingButtonOnClick.invoke() }, floatingButtonDescription,
                                    floatingButtonIcon
                                )
                        },
                        drawerContent = {
                            LeftDrawer(
                                getGPlayReview = { viewModel.getGPlayReview(this@MainActivity) },
                                getPrivacyPolicy = { viewModel.getPrivacyPolicy() },
                                getReport = { viewModel.getReport() },
                                onSoundChange = { viewModel.onEvent(SettingEvent.OnChangeSound(it)) },
                                onVibrateChange = {
                                    viewModel.onEvent(SettingEvent.OnChangeVibrate(it))
                                },
                                onDarkModeChange = {
                                    viewModel.onEvent(SettingEvent.OnChangeDarkMode(it))
                                },
                                soundOn = viewModel.settingState.value.isSoundOn,
                                vibrateOn = viewModel.settingState.value.isVibrateOn,
                                isDarkMode = viewModel.settingState.value.isDarkModeOn,
                                recommendedApp = recApp.value,
                                goToRecommendedApp = { viewModel.goToRecommendedApp(it) }
                            )

                        },
                        drawerGesturesEnabled = drawerGesturesEnabled,
                        drawerShape = MaterialTheme.shapes.large,
                        drawerBackgroundColor = MaterialTheme.colors.primary,
                        drawerContentColor = MaterialTheme.colors.onPrimary
                    )
                    { paddingValues ->
                        MainNavigationGraph(
                            menuNavController = navController,
                            modifier = Modifier.padding(paddingValues),
                            setScaffoldComponents
                        ) {
                            // Runs only when the activity was started with the training extra. The
                            // value supplied by the graph callback and the same navController are
                            // handed to the view model together with that extra.
                            if (trainingExtra != null) {
                                viewModel.notificationTraining(it, navController, trainingExtra)
                            }
                        }
                    }
                }
            }
        }
    }
}
