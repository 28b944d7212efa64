package api;

/**
 * The base of the API services: holds the {@link ServiceUrlProvider} their request URLs are built from, under
 * both names the services use.
 */
public abstract class PayloadHolder {

    protected ServiceUrlProvider urlProvider;
    protected ServiceUrlProvider payload;

    /** Sets the provider of the service URLs. */
    public void setUrlProvider(ServiceUrlProvider provider) {
        this.urlProvider = provider;
        this.payload = provider;
    }

    /** Sets the provider of the service URLs, see {@link #setUrlProvider}. */
    public void setPayload(ServiceUrlProvider provider) {
        setUrlProvider(provider);
    }
}
