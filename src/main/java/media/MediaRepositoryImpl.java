package media;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The {@link MediaRepository} that {@link app.di.DatabaseModule} binds. */
@Singleton
public class MediaRepositoryImpl implements MediaRepository {

    @Inject
    public MediaRepositoryImpl() {
    }
}
