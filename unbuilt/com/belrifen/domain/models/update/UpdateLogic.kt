/*
 * Picks which update notice to return by comparing version strings against the current app
 * version. calculateUpdateInfo runs the private comparison twice: first to skip an update the app
 * already has, then to test the forcedUntil bound. The comparison splits a version into leading
 * numbers and a text suffix and drops trailing zeros, and the suffix counts only when the numbers
 * tie.
 */
package com.belrifen.domain.models.update

import com.belrifen.domain.models.AppSettings
import h3.a_2
import h3.b_2

class UpdateLogic(
    private val currentAppVersion: String
) {

    private fun a_2.isEqualOrHigher(otherVersion: String?): Boolean {
        // Split the other version into its leading numbers and the remaining suffix
        val otherVersionNumbers = ArrayList<Int>()
        val otherTrimmedNumbers = ArrayList<Int>()
        var otherVersionRest = ""
        // A null version, or one that b_2.f rejects, leaves both the number list and the suffix
        // empty.
        if (otherVersion != null && b_2.f(otherVersion)) {
            val parts = otherVersion.replace("\\s".toRegex(), "")
                .split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }
            var restBuilder: StringBuilder? = null
            // Once a segment holds a non-digit, every later segment joins the suffix with its dot,
            // so "1.rc.2" gives numbers [1] and suffix "rc.2".
            var inRest = false
            for (part in parts) {
                if (inRest) {
                    restBuilder?.append(".")
                    restBuilder?.append(part)
                } else if (part.isNotEmpty() && part.all { it.isDigit() }) {
                    otherVersionNumbers.add(b_2.e(part))
                } else {
                    // Digits before the first non-digit become one more number and the rest starts
                    // the suffix, so "0-beta" adds 0 and the suffix "-beta".
                    for (index in part.indices) {
                        if (!part[index].isDigit()) {
                            val builder = StringBuilder()
                            if (index > 0) {
                                otherVersionNumbers.add(b_2.e(part.substring(0, index)))
                                builder.append(part.substring(index))
                            } else {
                                builder.append(part)
                            }
                            restBuilder = builder
                            inRest = true
                            break
                        }
                    }
                }
            }
            // Each pass removes one trailing 0, so [1, 2, 0, 0] becomes [1, 2] and [0] becomes
            // empty.
            otherTrimmedNumbers.addAll(otherVersionNumbers)
            // Trailing zeros do not change the version, so drop them before comparing
            while (otherTrimmedNumbers.isNotEmpty() &&
                otherTrimmedNumbers.lastIndexOf(0) == otherTrimmedNumbers.size - 1
            ) {
                otherTrimmedNumbers.removeAt(otherTrimmedNumbers.lastIndexOf(0))
            }
            restBuilder?.let { otherVersionRest = it.toString() }
        }

        val rateNumbers = b_2.a(x, otherTrimmedNumbers)
        return if (rateNumbers == 0) b_2.b(y, otherVersionRest) >= 0
        else rateNumbers >= 0
    }

    fun calculateUpdateInfo(settings: AppSettings): UpdateInfo {
        val updateVer = settings.version
        val update = settings.update ?: return UpdateInfo.None
        if (a_2(currentAppVersion).isEqualOrHigher(updateVer))
            return UpdateInfo.None
        // This is reached only when the app is below the offered version, and the update is
        // mandatory while forcedUntil is equal to or higher than the current version.
        if (a_2(update.forcedUntil).isEqualOrHigher(currentAppVersion))
            return UpdateInfo.Mandatory(update.forcedUntil, update.message, update.updateUrl)
        return UpdateInfo.Normal(update.message, update.updateUrl)
    }
}
