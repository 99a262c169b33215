/*
 * A one-argument function from P to R, given its own type.
 */
package app.draft.mapper

interface MappingFunction <P, R>: (P) -> R
