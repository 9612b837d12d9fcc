package com.zalveDor.libs.core.repositories;

import com.zalveDor.libs.core.models.BaseDO;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;

/**
 * Network access for the models: the answer is parsed into the given class and handed to the
 * listener on the main thread.
 */
public interface CustomService {

    /**
     * Posts formDO as JSON to its postURL.
     */
    <T> void post(Class<T> responseClass, BaseDO formDO, CustomRepoListener<T> listener);

    /**
     * Gets the getURL of the model the service was made with and keeps the last answer.
     */
    <T> void getAndSave(Class<T> responseClass, CustomRepoListener<T> listener);
}
