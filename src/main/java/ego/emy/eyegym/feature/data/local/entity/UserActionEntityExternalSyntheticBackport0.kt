/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package ego.emy.eyegym.feature.data.local.entity

class `UserActionEntity$$ExternalSyntheticBackport0`
