// Stand-in for Firebase's RepoInfo (firebase-database is not served): host and namespace of a database root.
package core;

public final class RepoInfo {
    public final String host;
    public final String namespace;

    public RepoInfo(String host, String namespace) {
        this.host = host;
        this.namespace = namespace;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RepoInfo && host.equals(((RepoInfo) o).host) && namespace.equals(((RepoInfo) o).namespace);
    }

    @Override
    public int hashCode() {
        return host.hashCode() * 31 + namespace.hashCode();
    }

    @Override
    public String toString() {
        return "https://" + host;
    }
}
