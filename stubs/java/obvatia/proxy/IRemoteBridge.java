// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.proxy;

public interface IRemoteBridge {
}
