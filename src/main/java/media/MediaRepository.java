package media;

/**
 * The store of the media the user picks for a post; {@link app.di.DatabaseModule} provides
 * {@link MediaRepositoryImpl} under this type.
 */
public interface MediaRepository {
}
