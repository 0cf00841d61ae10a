/*
 * Holds one composable lambda as a field of a singleton object. The lambda loads a raw-resource
 * Lottie composition, animates its progress in an endless loop and draws it centered in a column
 * that fills the whole screen.
 */
package ru.briratec.superapp.ui.medcard.rms_medical_event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import ru.briratec.superapp.R

/**
 * As an object field, the lambda is created once and the same instance is reused wherever it is
 * referenced.
 */
internal object `ComposableSingletons$RmsMedicalEventActivityKt` {
    // Full-screen loader: endlessly looping Lottie animation centered on the screen
    internal val `lambda$876646408`: @Composable () -> Unit = {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader))
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Progress is passed as a lambda, so the animated value is read only when it is needed
            // rather than at the call site.
            LottieAnimation(
                composition,
                { progress }
            )
        }
    }
}
