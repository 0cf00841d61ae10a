package ru.briratec.designsystem.compose.other

/**
 * One tab of TabsItem: its title is shown on the tab and on its page.
 */
class TabItem(val title: String)
