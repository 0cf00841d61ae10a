/*
 * Holds string constants used with InAppStory: feed and story ids, a course prefix and a user id.
 */
package ru.briratec.superapp.ui.inappstory

object InAppStoryConstants {
    const val MAIN_DASHBOARD_STORIES = "onboarding"

    const val COURSE_ONBOARDING_START = "course_"

    const val MAIN_ONBOARDING_STORY_ID = "onboardingMZ"

    const val UNAUTHORIZED_USER_ID = "unauthorized"
}
