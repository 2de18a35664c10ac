package com.syrovik.samtools.cache;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ServiceContainerTest {

    @Test
    public void sharedServicesAreBuiltOnce() {
        // Credentials saved through one repository must be seen by the socket and the cloud calls.
        assertSame(ServiceContainer.INSTANCE.createCredentialsRepository(), ServiceContainer.INSTANCE.createCredentialsRepository());
    }
}
