package ego.emy.eyegym.feature.presentation.screen.setting.components

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import java.util.Calendar

/**
 * Displays a TimePicker dialog to set a notification time.
 *
 * @param isShowDialog Boolean flag indicating whether the dialog should be displayed or not.
 * @param setTime Callback function to set the selected time (hour and minute) once the user confirms the selection.
 */
@Composable
fun AddNotificationDialog(isShowDialog: Boolean, setTime: (Int, Int) -> Unit){
    /** Getting current time to assign time for the Time Picker Dialog when it is currently displayed. **/
    val calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
    }
    // HOUR_OF_DAY is 0–23, the range the picker expects. With is24HourView false, 15:05 opens as
    // 3:05 PM, and selectedHour comes back as 0–23.
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)

    /** Current application context. **/
    val context  = LocalContext.current

    /** Custom TimePickerDialog.OnTimeSetListener that triggers the setTime callback with the selected time (hour and minute). */
    val timePickerListener = TimePickerDialog.OnTimeSetListener { view: TimePicker, selectedHour: Int, selectedMinute: Int ->
        setTime(selectedHour, selectedMinute)
    }

    /** Create an instance of TimePickerDialog with the context, listener, and Current time set by default. **/
    val timePickerDialog = TimePickerDialog(
        context,
        timePickerListener,
        hour,
        minute,
        false
    )

    /** Displaying the TimePickerDialog when the isShowDialog flag is true. **/
    LaunchedEffect(isShowDialog) {
        // The effect runs only when isShowDialog changes, so while it stays true, recompositions
        // do not reopen the dialog. Showing it again needs the flag to go false and back to true.
        // A false value does not dismiss an open dialog.
        if (isShowDialog) {
            timePickerDialog.show()
    }

}
}
