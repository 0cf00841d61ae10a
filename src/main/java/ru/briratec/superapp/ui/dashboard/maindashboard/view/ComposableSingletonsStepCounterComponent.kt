/*
 * Draws a loading skeleton for a step counter: blank white cards laid out on a light-blue gradient
 * background. The object holds composable lambdas as single shared instances. The last lambda
 * builds the layout and passes the three empty lambdas in as card content, so each card shows only
 * its shape and colour.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes

/**
 * Each val in this object is one lambda instance, reused on every call instead of building a new
 * lambda each time.
 */
object `ComposableSingletons$StepCounterComponentKt` {

    /**
     * Empty content: the card draws only its rounded white background.
     */
    internal val `lambda$-537025886`: @Composable ColumnScope.() -> Unit = { }

    internal val `lambda$-331004538`: @Composable ColumnScope.() -> Unit = { }

    internal val `lambda$1128799485`: @Composable ColumnScope.() -> Unit = { }

    // Loading placeholder: blank white cards on a light-blue gradient
    internal val `lambda$1909882060`: @Composable ColumnScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(colors = listOf(
                    MzColors.lightBlueTopLoading,
                    MzColors.lightBlueTopLoading,
                    MzColors.lightBlueBottomLoading
                )))
                .padding(
                    top = MzPaddings.padding16Dp,
                    start = MzPaddings.padding16Dp,
                    end = MzPaddings.padding16Dp
                ),
        ) {
            // Because the outer row uses SpaceBetween, this card sits at the start and the inner
            // row at the end. Its 2dp top padding plus 20dp height puts its vertical centre at
            // 12dp. That matches the 4dp+16dp card and the 24dp square beside it, so all three
            // line up.
            Card(
                modifier = Modifier.padding(top = MzPaddings.padding2Dp)
                    .height(MzSizes.size20Dp).width(MzSizes.size66Dp),
                shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
                colors = CardColors(
                    MzColors.white, MzColors.white, MzColors.white, MzColors.white
                ),
                content = `lambda$-537025886`
            )
            // Start arrangement keeps the two cards next to each other. The 8dp end padding on the
            // first card is the only gap between them.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier,
            ) {
                Card(
                    modifier = Modifier.padding(top = MzPaddings.padding4Dp, end = MzPaddings.padding8Dp)
                        .height(MzSizes.size16Dp).width(MzSizes.size67Dp),
                    shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
                    colors = CardColors(
                            MzColors.white, MzColors.white, MzColors.white, MzColors.white
                        ),
                    content = `lambda$-331004538`
                )
                // With no padding, this 24dp square starts at the top of the row and is centred at
                // 12dp. All four CardColors slots are white, so it looks the same whether enabled
                // or disabled.
                Card(
                    modifier = Modifier.size(MzSizes.size24Dp),
                    shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
                    colors = CardColors(
                            MzColors.white, MzColors.white, MzColors.white, MzColors.white
                        ),
                    content = `lambda$1128799485`
                )
            }
        }
    }
}
