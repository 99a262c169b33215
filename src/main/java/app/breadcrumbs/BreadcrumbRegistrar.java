/*
 * Contract for a registrar that is handed a BreadcrumbHandler through its single method.
 */
package app.breadcrumbs;

public interface BreadcrumbRegistrar {
    void registerHandler(BreadcrumbHandler handler);
}
