/*
 * Renders the one-time-code entry screen: a back link, a heading with the phone number, six digit
 * boxes fed by a hidden text field, a resend button or countdown, a submit button and a footer.
 * All state is hoisted. code, isLoading, canResend and resendSeconds are caller-owned MutableState
 * values that this function only reads. Input goes to viewModel.onCodeChange, resend to
 * viewModel.resendCode(phone) and submit to viewModel.verifyCode(phone), so the screen changes
 * only when the view model writes those states back. While isLoading is true, the code field, the
 * resend button, the submit button and the lower back button are all disabled.
 */
package app.auth.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.auth.components.AuthBackground
import app.auth.components.AuthLogo
import app.theme.AppColors
import com.talvitor.work.presentation.screens.auth.otp.OTPViewModel

/**
 * The caller must attach focusRequester only here, because the digit row requests focus through it
 * to open the keyboard on the hidden field.
 */
@Composable
fun OtpScreenContent(
    paddingValues: PaddingValues,
    phone: String,
    navController: NavHostController,
    viewModel: OTPViewModel,
    focusRequester: FocusRequester,
    code: MutableState<String>,
    isLoading: MutableState<Boolean>,
    canResend: MutableState<Boolean>,
    resendSeconds: MutableState<Int>,
    focusManager: FocusManager
) {
    // padding(paddingValues) keeps the content inside the scaffold insets, and imePadding shrinks
    // the area while the keyboard is open.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .imePadding()
    ) {
        // matchParentSize sizes the background to the Box after the Column is measured, so the
        // background never changes the layout size.
        AuthBackground(modifier = Modifier.matchParentSize())

        // widthIn caps the column at 480dp and align centres it on wide screens. verticalScroll
        // lets the form scroll when imePadding leaves too little height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .widthIn(max = 480.dp)
                .align(Alignment.TopCenter)
                .padding(horizontal = 28.dp)
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            // Tapping anywhere in this row pops the back stack. indication = null removes the
            // ripple, and clip rounds the touch area. Unlike the lower button, this link stays
            // enabled while loading.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { navController.popBackStack() }
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null because the Text beside it already labels the action.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.primary
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "Изменить номер",
                    color = AppColors.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            AuthLogo(size = 40.dp)
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = "Введите код",
                color = AppColors.textPrimary,
                fontSize = 38.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-1).sp,
                lineHeight = 42.sp,
                style = MaterialTheme.typography.displayMedium
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "Мы отправили 6-значный код на",
                color = AppColors.textSecondary,
                fontSize = 16.sp,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = phone,
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(32.dp))

            // The field and the row share this Box. The row is declared later, so it is drawn on
            // top and receives taps. matchParentSize makes the field cover exactly the row's area.
            // The field never writes code itself: it passes the raw text to
            // viewModel.onCodeChange, so any length limit or digit filtering happens there.
            // NumberPassword brings up a numeric keyboard.
            Box {
                // Invisible field that takes the keyboard input; the boxes below only show the digits.
                BasicTextField(
                    value = code.value,
                    onValueChange = { newValue ->
                        viewModel.onCodeChange(newValue)
                    },
                    modifier = Modifier
                        .matchParentSize()
                        .focusRequester(focusRequester),
                    enabled = !isLoading.value,
                    textStyle = TextStyle(color = Color.Transparent, fontSize = 1.sp),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(Color.Transparent)
                )

                // The row catches taps that would otherwise land on the field and turns them into
                // a focus request, which opens the keyboard.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { focusRequester.requestFocus() }
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The count of six boxes is fixed here. getOrNull gives null past the end of
                    // the code, and the box then shows an empty string. For example, with code
                    // "123" boxes 0 to 2 show 1, 2 and 3, box 3 is highlighted because its index
                    // equals the length 3, and boxes 4 and 5 are blank. With six digits no box is
                    // highlighted, because no index equals 6.
                    repeat(6) { index ->
                        val digit = code.value.getOrNull(index)?.toString().orEmpty()
                        // Highlighting is off while loading, so no box looks active while the
                        // field is disabled.
                        val isFocused = index == code.value.length && !isLoading.value
                        val isFilled = digit.isNotEmpty()
                        // weight and aspectRatio divide the width, minus the five 8dp gaps, into
                        // six equal squares. The focused box gets a 2dp dark border, a filled box
                        // a 1dp dark border, and an empty box a 1dp border in AppColors.border.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(12.dp))
                                .background(Color.White)
                                .border(
                                    width = if (isFocused) 2.dp else 1.dp,
                                    color = if (isFocused) AppColors.textPrimary else if (isFilled) AppColors.textPrimary else AppColors.border,
                                    shape = RoundedCornerShape(12.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = digit,
                                color = AppColors.textPrimary,
                                fontSize = 26.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // canResend switches between the resend button and the countdown text. The caller
            // controls both that switch and the countdown value.
            if (canResend.value) {
                TextButton(
                    onClick = { viewModel.resendCode(phone) },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    enabled = !isLoading.value
                ) {
                    Text(text = "Отправить код повторно")
                }
            } else {
                // The minutes part is fixed at 0, and the seconds are padded to two digits. For
                // example, 7 becomes "0:07" and 45 becomes "0:45".
                Text(
                    text = "Отправить заново через 0:${resendSeconds.value.toString().padStart(2, '0')}",
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.textSecondary,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Spacer(modifier = Modifier.height(28.dp))

            // Submitting needs exactly six characters and no request in progress. A five-character
            // code keeps the button disabled.
            val canSubmit = !isLoading.value && code.value.length == 6

            // clearFocus runs first so the hidden field loses focus and the keyboard closes before
            // verification starts.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    viewModel.verifyCode(phone)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                enabled = canSubmit,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.accent,
                    contentColor = Color.White,
                    disabledContainerColor = AppColors.border,
                    disabledContentColor = AppColors.textTertiary
                )
            ) {
                // The spinner replaces the label while loading. The button is already disabled
                // then, because canSubmit is false.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(text = "Подтвердить")
                }
            }

            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // navigateUp leaves this screen just like the top link, but this button is
                // disabled while a request is running.
                TextButton(
                    onClick = { navController.navigateUp() },
                    enabled = !isLoading.value
                ) {
                    Text(text = "Войти с другим номером")
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The footer text is static and does not depend on any state.
            Text(
                text = "Nordvik.Команда v 2.0 · ООО Пример",
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textTertiary,
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
