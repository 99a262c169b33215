package app.report.repo

/**
 * Handed to ReportRepoImpl by the app's component; the repository maps report answers itself, so
 * this mapper holds no conversions of its own.
 */
class ReportMapper
