// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.api;

public class ManifestApiDummy {
}
