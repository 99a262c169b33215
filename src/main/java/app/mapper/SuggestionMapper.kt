package app.mapper

/**
 * Handed to the video repository with the other mappers; comment suggestions are mapped there.
 */
class SuggestionMapper
