/*
 * Update modes whose ordinals InAppUpdateManager passes to Play Core as update types.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper

enum class UpdateType(type: Int) {
    FLEXIBLE(0),
    IMMEDIATE(1)
}
