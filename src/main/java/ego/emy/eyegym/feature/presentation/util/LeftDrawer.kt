/*
 * Builds the contents of a side drawer as a Compose lazy list: an app title header, a settings
 * block of checkboxes, an optional recommended-app row, and three tappable rows for review, report
 * and privacy policy. LeftDrawer holds no state of its own. It takes the current setting values
 * and callbacks from its caller and hands them to each section, so a checkbox change only reports
 * the new value upward, and the drawer shows it once the caller passes new state back in. Each
 * section composable draws its own divider after its content. BackSection follows the same
 * row-and-divider pattern as a standalone composable.
 */
package ego.emy.eyegym.feature.presentation.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.StarRate
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.model.RecommendedApp
import ego.emy.eyegym.feature.presentation.screen.setting.components.CheckBoxSection
import ego.emy.eyegym.ui.theme.spacing

/**
 * Setting values and navigation actions are hoisted parameters, so the caller owns persistence and
 * navigation. isDarkMode is nullable, and null is passed on unchanged through SettingsSection to
 * CheckBoxSection.
 */
@Composable
fun LeftDrawer(
    modifier: Modifier = Modifier,
    onSoundChange: (Boolean) -> Unit,
    onVibrateChange: (Boolean) -> Unit,
    onDarkModeChange: (Boolean?) -> Unit,
    soundOn: Boolean,
    vibrateOn: Boolean,
    isDarkMode: Boolean?,
    recommendedApp: RecommendedApp?,
    getGPlayReview: () -> Unit,
    getPrivacyPolicy: () -> Unit,
    getReport: () -> Unit,
    goToRecommendedApp: (String) -> Unit
) {
    // rememberLazyListState is backed by rememberSaveable, so the drawer's scroll position is kept
    // across recompositions and configuration changes.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = rememberLazyListState()
    ) {
        // Each section is its own lazy item, so it is composed only when scrolled into view. The
        // section's row and its trailing divider share that one item.
        item { TopTitle() }
        item {
            SettingsSection(
                onSoundChange = onSoundChange,
                onVibrateChange = onVibrateChange,
                onDarkModeChange = onDarkModeChange,
                soundOn = soundOn,
                vibrateOn = vibrateOn,
                isDarkMode = isDarkMode
            )
        }
        // The recommended app entry is only shown when one is available
        recommendedApp?.let {
            // Creating the item inside let means a null recommendedApp adds no list entry at all,
            // rather than an empty one. Here `it` is the non-null RecommendedApp.
            item {
                RecommendedAppSection(
                    it,
                    goToRecommendedApp
                )
            }
        }
        // These three rows always follow the optional recommended app, in this fixed order. Their
        // callbacks are passed through without wrapping.
        item { ReviewSection(getGPlayReview) }
        item { ReportSection(getReport) }
        item { PrivacyPolicySection(getPrivacyPolicy) }
    }
}

/**
 * The same app_name resource serves as the icon's accessibility label and as the visible heading.
 */
@Composable
fun TopTitle(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Visibility,
            contentDescription = stringResource(id = R.string.app_name),
            modifier = Modifier
                .padding(MaterialTheme.spacing.medium)
                .size(48.dp)
        )

       Text(
            text = stringResource(id = R.string.app_name),
            style = MaterialTheme.typography.h4
        )
    }
    // The divider is emitted after the Row, so it sits below the header rather than beside it. The
    // side padding of 12dp insets it from the drawer edges.
    TabRowDefaults.Divider(
        modifier = Modifier.padding(start = 12.dp, top = MaterialTheme.spacing.medium, end = 12.dp)
            .fillMaxWidth().width(1.dp)
    )
}

/**
 * clickable is applied before padding, so the padded area is part of the touch target.
 * fillMaxWidth makes the whole drawer width respond to taps.
 */
@Composable
fun BackSection(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(
                start = 12.dp,
                top = MaterialTheme.spacing.medium,
                end = 12.dp,
                bottom = MaterialTheme.spacing.medium
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and the content description are the literal string "back" rather than string
        // resources.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "back",
            modifier = Modifier
                .padding(end = MaterialTheme.spacing.small)
        )
        Text(
            text = "back",
            style = MaterialTheme.typography.h5,
            maxLines = 1
        )
    }
    TabRowDefaults.Divider(
        modifier = Modifier.fillMaxWidth().width(1.dp)
    )
}

/**
 * The section has three parts: a small header row, a right-aligned column holding the checkboxes,
 * and a padded divider. Each parameter is forwarded to CheckBoxSection.
 */
@Composable
fun SettingsSection(
    onSoundChange: (Boolean) -> Unit,
    onVibrateChange: (Boolean) -> Unit,
    onDarkModeChange: (Boolean?) -> Unit,
    soundOn: Boolean,
    vibrateOn: Boolean,
    isDarkMode: Boolean?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // size comes before padding, so the icon's box is spacing.medium across and the 2dp end
        // padding shrinks the drawn icon inside that box.
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = stringResource(id = R.string.setting),
            modifier = Modifier
                .size(MaterialTheme.spacing.medium)
                .padding(end = 2.dp)
        )
        Text(
            text = stringResource(id = R.string.setting),
            style = MaterialTheme.typography.body1,
        )
    }
    // horizontalAlignment End with a 24dp end padding pushes the checkboxes toward the right edge,
    // away from the header text.
    Column(
        modifier = Modifier
            .padding(top = MaterialTheme.spacing.medium, end = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Each lambda only forwards the value CheckBoxSection reports. The parameter isDarkMode is
        // renamed to darkMode at this boundary.
        CheckBoxSection(
            soundOn = soundOn,
            vibrateOn = vibrateOn,
            darkMode = isDarkMode,
            onSoundChange = { onSoundChange(it) },
            onVibrateChange = { onVibrateChange(it) },
            onDarkModeChange = { onDarkModeChange(it) }
        )
    }
    TabRowDefaults.Divider(
        modifier = Modifier.padding(
            start = 12.dp,
            top = MaterialTheme.spacing.medium,
            end = 12.dp,
            bottom = MaterialTheme.spacing.medium
        )
            .fillMaxWidth().width(1.dp)
    )
}

/**
 * The section label is drawn outside the clickable row, so tapping the label does nothing. Only
 * the icon and name row passes packageName to onClick.
 */
@Composable
fun RecommendedAppSection(recommendedApp: RecommendedApp, onClick: (String) -> Unit) {
    Text(
        text = stringResource(id = R.string.recommend_app),
        modifier = Modifier.padding(
            start = MaterialTheme.spacing.medium,
            top = MaterialTheme.spacing.extraSmall
        ),
        style = MaterialTheme.typography.body1
    )
    // clip is applied before clickable, so the press ripple is confined to the small shape's
    // rounded corners.
    Row(
        modifier = Modifier
            .clip(MaterialTheme.shapes.small)
            .clickable { onClick(recommendedApp.packageName) }
            .padding(
                start = 12.dp,
                top = MaterialTheme.spacing.medium,
                end = 12.dp,
                bottom = MaterialTheme.spacing.medium
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads iconUri asynchronously and remembers the painter across recompositions. The
        // content description is null because the app name is shown as text right beside the icon.
        Image(
            painter = rememberAsyncImagePainter(recommendedApp.iconUri),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .padding(end = 8.dp)
        )

        Text(
            text = recommendedApp.appName,
            maxLines = 1,
            style = MaterialTheme.typography.h5
        )
    }
    TabRowDefaults.Divider(
        modifier = Modifier.fillMaxWidth().width(1.dp).padding(start = 12.dp, end = 12.dp)
    )
}

/**
 * Builds a tappable row whose label joins two resources with a space. For example, a review string
 * "Rate" and an app name "X" display as "Rate X".
 */
@Composable
fun ReviewSection(
    onClick: () -> Unit
) {
    // The Text inside uses fillMaxWidth, so the row spans the drawer. Because clickable precedes
    // the start padding, the whole row, including that padding, triggers onClick.
    Row(
        modifier = Modifier.clip(MaterialTheme.shapes.small)
            .clickable { onClick() }
            .padding(start = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.StarRate,
            contentDescription = stringResource(id = R.string.review)
        )
        Text(
            text = stringResource(id = R.string.review) +
                    " " + stringResource(id = R.string.app_name),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = MaterialTheme.spacing.medium,
                    end = 12.dp,
                    bottom = MaterialTheme.spacing.medium
                ),
            style = MaterialTheme.typography.h5
        )
    }
    TabRowDefaults.Divider(
        modifier = Modifier.fillMaxWidth().width(1.dp)
    )
}

/**
 * Uses the same layout as ReviewSection, but the label is the single report string, used both as
 * the visible text and as the icon's description.
 */
@Composable
fun ReportSection(onClick: () -> Unit) {
    Row(
        modifier = Modifier.clip(MaterialTheme.shapes.small)
            .clickable { onClick() }
            .padding(start = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Report,
            contentDescription = stringResource(id = R.string.report)
        )
        Text(
            text = stringResource(id = R.string.report),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = MaterialTheme.spacing.medium,
                    end = 12.dp,
                    bottom = MaterialTheme.spacing.medium
                ),
            style = MaterialTheme.typography.h5
        )
    }
    TabRowDefaults.Divider(
        modifier = Modifier.fillMaxWidth().width(1.dp)
    )
}

/**
 * Uses the same layout as ReportSection with the privacy_policy string. Unlike the review and
 * report rows, its divider adds 12dp side padding after the width modifiers.
 */
@Composable
fun PrivacyPolicySection(onClick: () -> Unit) {
    Row(
        modifier = Modifier.clip(MaterialTheme.shapes.small)
            .clickable { onClick() }
            .padding(start = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Policy,
            contentDescription = stringResource(id = R.string.privacy_policy)
        )
        Text(
            text = stringResource(id = R.string.privacy_policy),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = MaterialTheme.spacing.medium,
                    end = 12.dp,
                    bottom = MaterialTheme.spacing.medium
                ),
            style = MaterialTheme.typography.h5
        )
    }
    TabRowDefaults.Divider(
        modifier = Modifier.fillMaxWidth().width(1.dp).padding(start = 12.dp, end = 12.dp)
    )
}
