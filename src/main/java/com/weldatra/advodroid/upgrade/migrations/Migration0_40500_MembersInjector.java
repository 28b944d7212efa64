/*
 * Dagger-generated injector that fills the programsRepository field of a Migration0_40500. create
 * wraps a Provider of ProgramsRepository; each injectMembers call takes one repository from that
 * provider and hands it to the static injectProgramsRepository, which writes the field directly,
 * so the field must stay visible to this package.
 */
package com.weldatra.advodroid.upgrade.migrations;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.di.login.ProgramsRepository;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Migration0_40500_MembersInjector implements MembersInjector<Migration0_40500> {
  private final Provider<ProgramsRepository> programsRepositoryProvider;

  public Migration0_40500_MembersInjector(
      Provider<ProgramsRepository> programsRepositoryProvider) {
    this.programsRepositoryProvider = programsRepositoryProvider;
  }

  public static MembersInjector<Migration0_40500> create(
      Provider<ProgramsRepository> programsRepositoryProvider) {
    return new Migration0_40500_MembersInjector(programsRepositoryProvider);
  }

  @Override
  public void injectMembers(Migration0_40500 instance) {
    // get() is called on every injection, so whether instances share one repository depends on how
    // the provider is bound.
    injectProgramsRepository(instance, programsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.upgrade.migrations.Migration0_40500.programsRepository")
  public static void injectProgramsRepository(Migration0_40500 instance,
      ProgramsRepository programsRepository) {
    // Plain field assignment with no null check; whatever the provider returns is stored as is.
    instance.programsRepository = programsRepository;
  }
}
