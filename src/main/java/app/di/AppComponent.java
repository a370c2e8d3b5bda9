package app.di;

import com.valrevo.frame.ActivityRetainedComponentImpl;
import com.valrevo.frame.FrameBindingModule;

import androidx.lifecycle.ViewModel;

import dagger.Component;

import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

import app.di.binding.BindingModule;

import app.di.injectable.InjectableComponent;

import main.MainInjector;

import device.DeviceServiceInjector;

import network.HttpModule;
import network.DatabaseModule;
import network.PreferencesModule;

/**
 * Represents application base singleton component
 */
@Component(
        modules = {
                ActivityRetainedComponentImpl.class,
                FrameBindingModule.class,
                AppModule.class,
                DatabaseModule.class,
                BindingModule.class,
                HttpModule.class,
                PreferencesModule.class,

        }
)
@Singleton
public abstract class AppComponent implements
        AppInjector,
        MainInjector,
        InjectableComponent,
        DeviceServiceInjector,
        app.persondata.di.NicknameActivityInjector,
        app.persondata.di.BirthdayActivityInjector,
        app.persondata.di.BodyHeightActivityInjector,
        app.persondata.di.HeightActivityInjector,
        app.persondata.di.WeightActivityInjector,
        app.profile.inject.ProfileActivityInjector,
        app.profile.inject.EditNicknameInjector,
        app.inject.fillprofile.FillProfileInjector,
        mine.MineActivityInjector,
        mine.MineFragmentInjector,
        appset.LanguageSetActivityInjector,
        device.inject.DeviceFragmentInjector,
        app.user.inject.UserFragmentInjector,
        app.inject.target.SetTargetInjector,
        app.inject.sportrecord.SportRecordDetailInjector,
        app.inject.sportmap.SportMapInjector,
        app.inject.outdoor.OutdoorSportInjector,
        device.dial.DialListInjector,
        device.dial.WatchDialInjector,
        ixdedor.IxdeDorDetailActivityInjector,
        ixdedor.IxdeDorFragmentInjector,
        brilenia.BrileNiaActivityInjector,
        velsario.v2.VelsaRioV2Injector,
        velsario.VelsaRioActivityInjector,
        app.bind.search.SearchDeviceActivitySubcomponent,
        app.bind.devicelist.DeviceListActivitySubcomponent,
        app.bind.device.BindDeviceActivitySubcomponent,
        app.bind.device.BindActivitySubcomponent,
        app.bind.search.GuideActivitySubcomponent,
        app.bind.search.SearchActivitySubcomponent,
        app.bind.selectproduct.SelectProductActivitySubcomponent,
        app.bind.selectproduct.SelectTypeActivitySubcomponent,
        app.bind.selectproduct.SeriesActivitySubcomponent,
        app.bind.permission.PermissionGuideActivitySubcomponent,
        app.bind.keepaliveguide.KeepAliveGuideActivitySubcomponent,
        app.bind.keepaliveguide.KeepAliveGuideWebActivitySubcomponent,
        manage.ManageActivityInjector,
        message.MessageActivityInjector,
        app.privacysetting.di.PrivacySettingActivityInjector,
        app.privacysetting.cloud.CloudStorageActivityInjector,
        app.privacysetting.userexp.UserExpImpPlanActivityInjector,
        datasharing.DataSharingInjector,
        app.googlefit.inject.ConnectGoogleFitActivityInjector,
        app.googlefit.inject.UploadGoogleFitServiceInjector,
        about.AboutActivityInjector,
        app.di.ota.OtaActivityInjector,
        device.weather.WeatherInjector,
        device.weather.WeatherServiceInjector,
        app.weather.city.SelectCityActivityInjector,
        app.weather.city.SelectPlaceActivityInjector,
        app.inject.state.StateInjector,
        app.editcard.EditCardActivityInjector,
        app.jallario.JallaRioActivityInjector,
        app.jallario.MenstrualSetActivityInjector,
        app.jallario.MenstrualRemindSetActivityInjector,
        app.valbetor.v2.ValbeTorActivityInjector,
        app.valbetor.v2.ValbeTorSetActivityInjector,
        elreria.ElreRiaActivityInjector,
        dralanix.DralaNixActivityInjector,
        gartelix.GarteLixActivityInjector,
        renvotra.RenvoTraActivityInjector,
        app.di.topcontacts.TopContactsActivityInjector,
        app.di.sedentary.SedentaryActivityInjector,
        app.di.quickreply.QuickReplyActivityInjector,
        dailyreminder.DailyReminderActivityInjector,
        motionmode.MotionModeActivityInjector,
        zennetro.ZenneTroActivityInjector,
        camerax.CameraXInjector,
        app.di.image.ImageActivityInjector,
        app.di.remotepicture.RemotePictureActivityInjector {

    /**
     * The view models, by class name; AppViewModels creates them from here.
     */
    public abstract Map<String, Provider<ViewModel>> viewModels();
}
