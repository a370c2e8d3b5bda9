package com.valrevo.frame;

import dagger.Module;

import main.MainViewModelModule;

/**
 * The view models the screens retain, each bound into the component's map under its class name.
 */
@Module(
        includes = {
                MainViewModelModule.class,
                app.persondata.di.NicknameViewModelModule.class,
                app.persondata.di.BirthdayViewModelModule.class,
                app.persondata.di.BodyHeightViewModelModule.class,
                app.persondata.di.HeightViewModelModule.class,
                app.persondata.di.WeightViewModelModule.class,
                app.profile.inject.ProfileBindingModule.class,
                app.profile.inject.EditNicknameBindingModule.class,
                app.inject.fillprofile.FillProfileViewModelModule.class,
                mine.MineViewModelModule.class,
                appset.AppSetViewModelModule.class,
                moresettings.MoreSettingsViewModelBindingModule.class,
                app.user.inject.UserViewModelBindingModule.class,
                manage.ManageViewModelBindingModule.class,
                device.inject.DeviceViewModelModule.class,
                app.di.remotepicture.RemotePictureViewModelModule.class,
                app.inject.target.SetTargetViewModelModule.class,
                app.inject.sportrecord.SportRecordViewModelModule.class,
                app.inject.outdoor.OutdoorSportViewModelModule.class,
                app.inject.sport.SportViewModelModule.class,
                app.login.inject.LoginViewModelModule.class,
                app.login.inject.RegisterViewModelModule.class,
                app.login.inject.ForgetPasswordViewModelModule.class,
                app.login.inject.BindAccountViewModelModule.class,
                app.login.inject.PrivacyAndAgreementViewModelModule.class,
                auth.social.LoginRegistViewModelModule.class,
                app.regioncode.di.RegionCodeViewModelModule.class,
                o00OoOo0.RegionCodeViewModelV2Module.class,
                contact.ContactNumberViewModelModule.class,
                app.web.inject.WebViewModelBindingModule.class,
                app.di.raisewrist.RaiseWristViewModelModule.class,
                app.di.notdisturb.NotDisturbViewModelModule.class,
                appset.LanguageSetViewModelModule.class,
                device.dial.DialListViewModelModule.class,
                device.dial.WatchDialViewModelModule.class,
                ixdedor.IxdeDorViewModelBindsModule.class,
                brilenia.BrileNiaViewModelBindingModule.class,
                app.download.DownloadViewModelModule.class,
                o00O0.VelsaRioV2ViewModelModule.class,
                velsario.VelsaRioViewModelBindsModule.class,
                app.bind.search.SearchDeviceViewModelBindingModule.class,
                app.bind.devicelist.DeviceListViewModelBindingModule.class,
                app.bind.device.BindDeviceViewModelBindingModule.class,
                device.inject.AlarmListViewModelModule.class,
                drinking.DrinkingViewModelBindingModule.class,
                findwatch.FindWatchViewModelBindingModule.class,
                heartrate.HeartRateViewModelBindingModule.class,
                message.MessageViewModelBindingModule.class,
                app.privacysetting.di.PrivacySettingViewModelModule.class,
                datasharing.DataSharingViewModelModule.class,
                app.googlefit.inject.ConnectGoogleFitViewModelModule.class,
                about.AboutViewModelBindsModule.class,
                app.di.ota.OtaViewModelModule.class,
                app.inject.state.StateViewModelModule.class,
                app.valbetor.v2.ValbeTorViewModelModule.class,
                elreria.ElreRiaViewModelBindsModule.class,
                app.inject.state.HealthDetailViewModelModule.class,
                calorie.CalorieDetailsViewModelModule.class,
                app.sleep.di.SleepDetailsViewModelModule.class,
                app.inject.stress.StressViewModelModule.class,
        })
public final class ActivityRetainedComponentImpl {
}
