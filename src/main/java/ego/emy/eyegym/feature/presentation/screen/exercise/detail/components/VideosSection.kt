/*
 * Plays a raw-resource video inside a Compose layout through one remembered ExoPlayer. The
 * resource id loads and prepares the media, the video event starts or pauses playback, and a
 * controller-less player view shows the frames. The player is released when the composable leaves
 * composition.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.detail.components

import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource

import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseVideoEvent

@Composable
fun VideosSection(
    modifier: Modifier = Modifier,
    @RawRes videosRes: Int,
    videoEvent: ExerciseVideoEvent
) {
    val context = LocalContext.current

    // Remembered per context, so recompositions reuse the same player and its loaded media instead
    // of building a new one.
    val player = remember(context) {
        ExoPlayer.Builder(context)
            .setWakeMode(C.WAKE_MODE_LOCAL)
            .build()
            .apply {
                repeatMode = Player.REPEAT_MODE_OFF
                // Preparing the media does not start it; playback begins only on a Play event.
                playWhenReady = false
            }
    }
    val bgColor = MaterialTheme.colors.background

    // Keyed on the resource id, so a different video replaces the media item and prepares it
    // again, while recompositions do nothing.
    LaunchedEffect(videosRes) {
        val mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(videosRes))
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    LaunchedEffect(videoEvent) {
        // Events that are neither Play nor Pause leave the player unchanged.
        if (videoEvent is ExerciseVideoEvent.Play) {
            if (videoEvent.isRepeat) {
                // REPEAT_MODE_ONE loops the current item until the mode changes.
                player.repeatMode = Player.REPEAT_MODE_ONE
            } else {
                player.repeatMode = Player.REPEAT_MODE_OFF
            }
            player.playWhenReady = true
        } else if (videoEvent == ExerciseVideoEvent.Pause) {
            player.playWhenReady = false
        }
    }

    val videoBackground =  modifier.background(MaterialTheme.colors.background)

    // The factory runs once per view, so the player, hidden controls and shutter colour are set
    // only at creation.
    AndroidView(
        factory = {
            val playerView = StyledPlayerView(it)
            playerView.player = player
            playerView.useController = false
            playerView.setShutterBackgroundColor(bgColor.toArgb())
            playerView
        },
        modifier = videoBackground
    )

    // The Unit key means this runs only when the composable leaves composition, after which the
    // player cannot be used.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }

    LaunchedEffect(key1 = true) {
    }
}
