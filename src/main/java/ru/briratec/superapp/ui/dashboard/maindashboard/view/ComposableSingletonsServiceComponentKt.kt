/*
 * Holds two composable lambdas that fill a ColumnScope with card content. The first draws a banner
 * drawable that fills its space and is scaled to the available width. The second stacks four blue
 * rounded blocks inside padding, with a white bar centred in the last block. Neither lambda takes
 * parameters or reads state, so both always draw the same content.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.superapp.R

/**
 * Each lambda is stored once in an object val, so every caller reuses the same instance across
 * recompositions instead of building a new lambda each time.
 */
internal object ComposableSingletonsServiceComponentKt {
    // Card content: telemedicine banner stretched to the card width
    internal val `lambda$-1411998001`: @Composable ColumnScope.() -> Unit = {
        Image(painterResource(R.drawable.ic_telemedicine_banner), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillWidth)
    }

    // Card content: column of rounded blocks with a centered bar in the last one
    internal val `lambda$1882044758`: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(MzPaddings.padding16Dp)) {
            // Every size, colour and radius comes from design-system tokens, so the look changes
            // only when those tokens change or are swapped here.
            Box(modifier = Modifier
                .width(MzSizes.size170Dp)
                .height(MzSizes.size16Dp)
                .background(color = MzColors.blueBackground, shape = RoundedCornerShape(MzCornerRadius.radius2Dp))
            )
            // The Column is given no arrangement spacing, so these Spacers are the only vertical
            // gaps between the blocks.
            Spacer(modifier = Modifier.height(MzSizes.size8Dp))
            Box(modifier = Modifier
                .width(MzSizes.size121Dp)
                .height(MzSizes.size12Dp)
                .background(color = MzColors.blueBackground, shape = RoundedCornerShape(MzCornerRadius.radius2Dp))
            )
            Spacer(modifier = Modifier.height(MzSizes.size4Dp))
            Box(modifier = Modifier
                .width(MzSizes.size96Dp)
                .height(MzSizes.size12Dp)
                .background(color = MzColors.blueBackground, shape = RoundedCornerShape(MzCornerRadius.radius2Dp))
            )
            // This gap uses its own token, which sets the distance between the three bars above
            // and the larger last block.
            Spacer(modifier = Modifier.height(MzSizes.size15Dp))
            // This block uses a different radius token, and its centre alignment places the inner
            // bar in the middle both horizontally and vertically.
            Box(modifier = Modifier
                .width(MzSizes.size115Dp)
                .height(MzSizes.size32Dp)
                .background(color = MzColors.blueBackground, shape = RoundedCornerShape(MzCornerRadius.radius10Dp)), contentAlignment = Alignment.Center
            ) {
                // The white bar is drawn over the blue block.
                Box(modifier = Modifier
                    .width(MzSizes.size80Dp)
                    .height(MzSizes.size12Dp)
                    .background(color = MzColors.white, shape = RoundedCornerShape(MzCornerRadius.radius2Dp))
                )
            }
        }
    }
}
