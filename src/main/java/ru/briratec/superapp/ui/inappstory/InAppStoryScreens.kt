/*
 * Builds the Cicerone screen for the story loading fragment, keyed by the fragment's TAG.
 */
package ru.briratec.superapp.ui.inappstory

import com.github.terrakok.cicerone.androidx.FragmentScreen

object InAppStoryScreens {

  fun InAppStoryLoadingScreen(storyId: String) = FragmentScreen(InAppStoryLoadingFragment.TAG) {
    InAppStoryLoadingFragment.newInstance(
      storyId = storyId
    )
  }
}
